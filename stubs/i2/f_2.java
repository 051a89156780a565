// Stand-in for the Play Billing library's BillingResult (obfuscated name).
package i2;

public class f_2 {
    public final int a;     // response code
    public final String b;  // debug message

    public f_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
