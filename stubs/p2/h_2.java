// Stands in for ExoPlayer's extractor.Extractor (obfuscated name), named as a type.
package p2;

public interface h_2 {
}
