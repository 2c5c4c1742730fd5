// Stands in for a Play asset delivery lambda (the pack status mapper) that R8 moved into this package.
package app.quiz;

public final class PackStatusMapper {

    public PackStatusMapper(int kind) {
    }
}
