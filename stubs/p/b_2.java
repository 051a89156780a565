// Stand-in for AndroidX ArrayMap (obfuscated name): the array map with nothing added.
package p;

public class b_2 extends k_2 {

    public b_2() {
        super();
    }
}
