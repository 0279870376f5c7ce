/*
 * Empty JSON:API resource bound to type "default", holding only the base Resource fields.
 */
package com.nortevan.servicepilot.data.api.model;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "default")
public class Unknown extends Resource {
}
