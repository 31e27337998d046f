/**
 * Stand-in for DBFlow 2.2: marks a model whose rows are kept in memory by caching id. The cache
 * lives in the table's ModelAdapter: loads reuse (and refresh) the cached object for an id and saves
 * put it there.
 */
package com.raizlabs.android.dbflow.structure.cache;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class BaseCacheableModel extends BaseModel {
}
