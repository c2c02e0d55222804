// Stand-in for a closed library's dependency-injection marker type, handed to constructors.
package support;

public interface Dependency {
}
