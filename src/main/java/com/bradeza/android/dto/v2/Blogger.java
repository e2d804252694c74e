/*
 * Jackson-bound blogger profile with an id, first and last name, profile image name and
 * designation. The snake_case JSON keys are mapped through annotations on the setters, and
 * designation keeps its own name. Unknown keys are skipped. Serializable lets the profile be
 * stored or passed on along with the objects that hold it.
 */
package com.bradeza.android.dto.v2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Blogger implements Serializable{

	private String bloggerId;
	private String firstName;
	private String lastName;
	private String profileImageName;
    private String designation;

	public Blogger() {

	}

    public Blogger(Blogger blogger) {
    }

    public String getBloggerId() {
		return bloggerId;
	}

	/**
	 * The annotation on the setter renames the whole property, so the getter also writes
	 * "blogger_id".
	 */
	@JsonProperty(value = "blogger_id")
	public void setBloggerId(String bloggerId) {
		this.bloggerId = bloggerId;
	}

	public String getFirstName() {
		return firstName;
	}

	@JsonProperty(value = "first_name")
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	@JsonProperty(value = "last_name")
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getProfileImageName() {
		return profileImageName;
	}

	@JsonProperty(value = "profile_image_name")
	public void setProfileImageName(String profileImageName) {
		this.profileImageName = profileImageName;
	}

	public String getDesignation() {
		return designation;
	}

	/**
	 * No annotation here, so the key is plain "designation".
	 */
	public void setDesignation(String designation) {
		this.designation = designation;
	}
}
