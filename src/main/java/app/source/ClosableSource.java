package app.source;

import util.IoUtils;
import streams.Stream;

import java.io.Closeable;

public abstract class ClosableSource implements Closeable {
  public abstract long getSize();
  public abstract Metadata getMetadata();
  public abstract Stream getStream();

  @Override
  public void close() {
    // Closing a source closes only the stream that getStream returns.
    IoUtils.closeQuietly(getStream());
  }
}
