/*
 * Wraps a list of MusicBean from the search package, not this package's MusicBean, and exposes it
 * through DataList.
 */
package com.brivarel.project.network.model;

import com.brivarel.project.common.network.bean.search.MusicBean;

import java.util.List;

public class MusicResponse implements DataList {

  public List<MusicBean> data;

  @Override
  public List getDataList() {
    return data;
  }
}
