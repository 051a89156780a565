/*
 * Empty abstract base extending Glide's app-level module, adding no behavior.
 */
package app.util;

public abstract class BaseAppModule extends com.bumptech.glide.module.AppGlideModule
{

}
