// Stands in for dagger.hilt.internal.GeneratedComponentManager under the invented name hiltinternal.GeneratedComponentManager.
package hiltinternal;

public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
