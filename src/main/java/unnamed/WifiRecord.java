/*
 * Holds one Wi-Fi entry as six text fields plus a mutable isActive flag, with value equality over
 * all seven. The constructor rejects a null wifiName, bssID or bssIDText through the getClass
 * idiom, which throws NullPointerException, while networkID, status and time are stored without
 * that check.
 */
package unnamed;

public final class WifiRecord {
    public final String networkID;
    public final String status;
    public final String wifiName;
    public final String bssID;
    public final String bssIDText;
    public final String time;
    /**
     * The only mutable field; it starts false, and because equals and hashCode include it,
     * flipping it changes both for an instance already held in a hash-based collection.
     */
    public boolean isActive;

    public WifiRecord(String networkID, String status, String wifiName, String bssID, String bssIDText, String time) {
        wifiName.getClass();
        bssID.getClass();
        bssIDText.getClass();
        this.networkID = networkID;
        this.status = status;
        this.wifiName = wifiName;
        this.bssID = bssID;
        this.bssIDText = bssIDText;
        this.time = time;
        this.isActive = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WifiRecord) {
            WifiRecord other = (WifiRecord) obj;
            if (this.networkID.equals(other.networkID) && this.status.equals(other.status) && this.wifiName.equals(other.wifiName) && this.bssID.equals(other.bssID) && this.bssIDText.equals(other.bssIDText) && this.time.equals(other.time) && this.isActive == other.isActive) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in declaration order with multiplier 31, so records that are
        // equal by equals hash alike.
        return Boolean.hashCode(this.isActive) + ((this.time.hashCode() + ((this.bssIDText.hashCode() + ((this.bssID.hashCode() + ((this.wifiName.hashCode() + ((this.status.hashCode() + (this.networkID.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31) + 0;
    }

    @Override
    public final String toString() {
        boolean z = this.isActive;
        StringBuilder sb = new StringBuilder("WRModel(networkID=");
        sb.append(this.networkID);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", wifiName=");
        sb.append(this.wifiName);
        sb.append(", bssID=");
        sb.append(this.bssID);
        sb.append(", bssIDText=");
        sb.append(this.bssIDText);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", isActive=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
