/*
 * Keeps a source together with a ct4 buffer built from it at construction.
 */
package unnamed;

public final class BufferedSourceHolder {
  public final mk source;
  public final ct4 buffer;

  public BufferedSourceHolder(mk source) {
    this.source = source;
    buffer = new ct4(source);
  }
}
