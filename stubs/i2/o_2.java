// Stand-in for the Play Billing library's fixed results (obfuscated name).
package i2;

public final class o_2 {
    public static final f_2 a = new f_2(0, "");
    public static final f_2 b = new f_2(-2, "Feature not supported.");
    public static final f_2 c = new f_2(3, "Billing service unavailable on device.");
    public static final f_2 d = new f_2(5, "Client is already in the process of connecting to billing service.");
    public static final f_2 e = new f_2(5, "Invalid product type.");
    public static final f_2 g = new f_2(5, "Invalid purchase token.");
    public static final f_2 j = new f_2(-1, "Service disconnected.");

    private o_2() {
    }
}
