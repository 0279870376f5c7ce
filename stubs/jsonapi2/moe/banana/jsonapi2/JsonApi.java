/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the JSON:API "type" string of a Resource class. ResourceAdapterFactory.Builder.add reads
 * it to map incoming resource objects to the class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {

    String type();
}
