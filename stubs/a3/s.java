// Stand-in for Glide's FitCenter transformation (obfuscated name): a marker.
package a3;

public class s {
}
