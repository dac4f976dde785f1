/*
 * Marker interface that is an ExoPlayer DataSource and adds no members.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaExtractorHandle extends DataSource {}
