/*
 * Converts a collection of API models to requery persistable entities.
 */
package com.nortevan.servicepilot.util;

import com.nortevan.servicepilot.data.api.model.MapToPersistable;

import io.requery.Persistable;

import java.util.ArrayList;
import java.util.Collection;

public class PersistenceUtils {

    /**
     * Calls mapToPersistable on each element, in iteration order, into a new ArrayList; an empty
     * input gives an empty list.
     */
    public static <T extends Persistable, F extends MapToPersistable<T>> Collection<T> convert(Collection<F> objectsToConvert){
        Collection<T> result = new ArrayList<>();
        for(F object : objectsToConvert){
            result.add(object.mapToPersistable());
        }

        return result;
    }
}
