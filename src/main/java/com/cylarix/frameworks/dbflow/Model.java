/*
 * Model contract adding a long id to DBFlow's base Model interface.
 */
package com.cylarix.frameworks.dbflow;

/**
 * 模型类的顶层接口.
 */
public interface Model extends com.raizlabs.android.dbflow.structure.Model{

  long getId();
}
