// Stands in for dagger.hilt.internal.GeneratedComponentManager under the invented name hiltcomponent.GeneratedComponentManager.
package hiltcomponent;

public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
