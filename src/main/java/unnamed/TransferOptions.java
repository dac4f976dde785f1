/*
 * Mutable flags that DelegatingAdapter fills before building TransferParams.
 */
package unnamed;

public final class TransferOptions {
    public boolean sessionTransfer;
    public boolean inAppSwitcher;
    public boolean transferToLocal;
    public boolean useSystemDefault;
}
