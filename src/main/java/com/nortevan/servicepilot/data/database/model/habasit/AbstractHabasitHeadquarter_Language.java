/*
 * Describes the link rows between headquarters and languages. Each row pairs one headquarter id
 * with one language id, and the two together form the key. Cascading delete and update remove or
 * rekey a link when either side changes.
 */
package com.nortevan.servicepilot.data.database.model.habasit;

import com.nortevan.servicepilot.data.database.model.location.Language;

import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ReferentialAction;
import io.requery.Table;

import java.io.Serializable;

@Entity(model = "default", stateless = false)
@Table(name = "HabasitHeadquarter_Language")
public abstract class AbstractHabasitHeadquarter_Language implements Serializable {

    @Key
    @ForeignKey(references = HabasitHeadquarter.class, delete = ReferentialAction.CASCADE, update = ReferentialAction.CASCADE)
    protected String HabasitHeadquarterId;
    @Key
    @ForeignKey(references = Language.class, delete = ReferentialAction.CASCADE, update = ReferentialAction.CASCADE)
    protected String LanguageId;
}
