// Stands in for Play asset delivery's AssetPackException with its AssetPackErrorCode.
package W0;

public final class j_2 extends Exception {

    public final int errorCode;

    public j_2(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
