package unnamed;

/**
 * Adds no members beyond DataSource.
 */
public interface MediaExtractorHandle extends DataSource {}
