// Stand-in for the Play Billing library's acknowledge-purchase parameters (obfuscated name).
package i2;

public class a_2 {
    public final int a;
    public String b; // purchase token

    public a_2(int a) {
        this.a = a;
    }
}
