package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.ContentTeaser;

/**
 * A blog post teaser in the blog list. It carries the common teaser fields, the blogger among
 * them. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Blog extends ContentTeaser {
}
