// Stands in for com.google.protobuf.ByteString as Firestore uses it (a resume token).
package bytes;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }
}
