/*
 * Declares a handle that opens a named table as a SupportDatabase and reports whether it is open.
 */
package unnamed;

public interface DatabaseHandle {
    SupportDatabase openTable(String table);

    boolean isOpen();
}
