// Stands in for dagger.hilt.internal.GeneratedComponentManager under the invented name hilt.GeneratedComponentManager.
package hilt;

public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
