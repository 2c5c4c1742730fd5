// Stands in for Play asset delivery's AssetPackManager interface (this name: the type d_2 reads EPSR_Pad's manager as).
package assets;

public interface SetupSource {
}
