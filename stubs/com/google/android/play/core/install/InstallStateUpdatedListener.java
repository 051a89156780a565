// Stand-in for the Play in-app update library's install-state listener type.
package com.google.android.play.core.install;

/**
 * Declares no method; the library's has onStateUpdate.
 */
public interface InstallStateUpdatedListener {
}
