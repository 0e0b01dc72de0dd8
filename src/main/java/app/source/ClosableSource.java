/*
 * Abstract sized, typed byte source whose close releases the stream from getStream, ignoring
 * checked exceptions raised while closing.
 */
package app.source;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

import java.io.Closeable;

public abstract class ClosableSource implements Closeable {
  public abstract long getSize();
  public abstract MediaType getMediaType();
  public abstract BufferedSource getStream();

  @Override
  public void close() {
    Util.closeQuietly(getStream());
  }
}
