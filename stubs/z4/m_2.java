// Stand-in for the Play in-app update library's update options (obfuscated name).
package z4;

public class m_2 {
    public m_2(int appUpdateType, boolean allowAssetPackDeletion) {
    }
}
