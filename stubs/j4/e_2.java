// Stands in for ExoPlayer's util.Consumer (obfuscated name).
package j4;

public interface e_2 {
    void b(Object value);
}
