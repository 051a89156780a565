// Stand-in for the Play in-app update library's factory: the shared component.
package com.google.android.play.core.appupdate;

public class AppUpdateManagerFactory {
    public static AppUpdateComponent component;
}
