// Stand-in for Glide's CenterCrop transformation (obfuscated name): a marker.
package a3;

public class h_2 {
}
