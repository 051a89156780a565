// Stand-in for the Play in-app update library's update options (obfuscated name).
package z4;

public class m_2 {
    public final int a;      // app update type (1: immediate)
    public final boolean b;  // allow asset pack deletion

    public m_2(int appUpdateType, boolean allowAssetPackDeletion) {
        this.a = appUpdateType;
        this.b = allowAssetPackDeletion;
    }
}
