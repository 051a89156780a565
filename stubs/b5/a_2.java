// Stand-in for the Play in-app update library's install-state listener type (obfuscated name).
package b5;

public interface a_2 {
}
