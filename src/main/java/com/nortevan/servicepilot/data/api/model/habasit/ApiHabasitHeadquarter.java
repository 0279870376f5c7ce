/*
 * Maps a headquarter resource, with its emails, phone numbers, web URLs and terms URL, into a
 * HabasitHeadquarter entity. mapToPersistable first copies the nine string attributes. It then
 * resolves the address relationship and the has-many languages relationship against the source
 * document. The address is nested as its own mapped entity. The languages are converted as a list
 * through PersistenceUtils.convert and appended to the entity's language list.
 */
package com.nortevan.servicepilot.data.api.model.habasit;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.location.ApiAddress;
import com.nortevan.servicepilot.data.api.model.location.ApiLanguage;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.util.PersistenceUtils;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiHabasitHeadquarter.TYPE)
@SuppressWarnings("unused")
public class ApiHabasitHeadquarter extends Resource implements MapToPersistable<HabasitHeadquarter> {
    public static final String TYPE = "habasit_headquarters";

    @ApiAttribute
    private String name;

    private HasOne<ApiAddress> address;

    @ApiAttribute
    private String service_email;

    @ApiAttribute
    private String administration_email;

    @ApiAttribute
    private String service_phone_number;

    @ApiAttribute
    private String emergency_phone_number;

    @ApiAttribute
    private String website_url;

    @ApiAttribute
    private String blog_url;

    @ApiAttribute
    private String youtube_url;

    @ApiAttribute
    private String terms_of_agreement_url;

    /**
     * A has-many relationship: getLanguages resolves each listed reference against the source
     * document and returns the results as a List.
     */
    private HasMany<ApiLanguage> languages;

    public String getName() {
        return name;
    }

    public ApiAddress getAddress() {
        return address.get(getContext());
    }

    public String getService_email() {
        return service_email;
    }

    public String getAdministration_email() {
        return administration_email;
    }

    public String getService_phone_number() {
        return service_phone_number;
    }

    public String getEmergency_phone_number() {
        return emergency_phone_number;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getBlog_url() {
        return blog_url;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public String getTerms_of_agreement_url() {
        return terms_of_agreement_url;
    }

    public List<ApiLanguage> getLanguages() {
        return languages.get(getContext());
    }

    @Override
    public HabasitHeadquarter mapToPersistable() {
        HabasitHeadquarter habasitHeadquarter = new HabasitHeadquarter();

        habasitHeadquarter.setId(getId());
        habasitHeadquarter.setName(getName());
        habasitHeadquarter.setServiceEmail(getService_email());
        habasitHeadquarter.setAdministrationEmail(getAdministration_email());
        habasitHeadquarter.setServicePhoneNumber(getService_phone_number());
        habasitHeadquarter.setEmergencyPhoneNumber(getEmergency_phone_number());
        habasitHeadquarter.setWebsiteUrl(getWebsite_url());
        habasitHeadquarter.setBlogUrl(getBlog_url());
        habasitHeadquarter.setYoutubeUrl(getYoutube_url());
        habasitHeadquarter.setTermsOfAgreementUrl(getTerms_of_agreement_url());

        // An absent address relationship leaves the entity's address unset.
        if (address != null) {
            habasitHeadquarter.setAddress(getAddress().mapToPersistable());
        }
        // Without a languages relationship, the entity keeps the list it was created with. When
        // the relationship is present, the converted languages are appended with addAll, so the
        // entity's getter must return a non-null list that accepts additions.
        if (languages != null) {
            habasitHeadquarter.getLanguages().addAll(PersistenceUtils.convert(getLanguages()));
        }

        return habasitHeadquarter;
    }
}
