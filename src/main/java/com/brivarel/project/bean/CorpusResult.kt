/*
 * Serializable subclass of Boss7Model that adds no fields of its own.
 */
package com.brivarel.project.bean

import java.io.Serializable

class CorpusResult : Boss7Model(), Serializable
