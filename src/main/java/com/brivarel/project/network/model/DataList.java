/*
 * Contract for response types that expose their items as a single untyped List.
 */
package com.brivarel.project.network.model;

import java.util.List;

public interface DataList {

  List getDataList();
}
