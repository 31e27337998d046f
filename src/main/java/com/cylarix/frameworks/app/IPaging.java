/*
 * Paging state: flags for more items and a load in progress.
 */
package com.cylarix.frameworks.app;

public interface IPaging {
    boolean hasMoreItems();

    boolean isLoading();

    void setHasMoreItems(boolean hasMoreItems);

    void setIsLoading(boolean isLoading);
}
