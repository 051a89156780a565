// Stand-in for the Play Billing library's acknowledge-purchase parameters (obfuscated name).
package i2;

public class a_2 {
    public String b; // purchase token

    public a_2(int a) {
    }
}
