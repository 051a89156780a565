// Stand-in for Glide's CenterInside transformation (obfuscated name): a marker.
package a3;

public class i_2 {
}
