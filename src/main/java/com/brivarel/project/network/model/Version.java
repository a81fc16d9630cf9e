/*
 * Response of checkVersion, holding content, version and title strings.
 */
package com.brivarel.project.network.model;

public class Version {

   public String content;
   public String version;
   public String title;
}
