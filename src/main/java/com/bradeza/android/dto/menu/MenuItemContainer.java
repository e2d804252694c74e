/*
 * Menu response that acts as its own ResponseData and gives list-style access to its top-level
 * menu items. Jackson fills the id, name, dates and menuItems, while the section and static-page
 * lists are JSON-ignored and filled by code. Lookups walk menuItems by index and return the first
 * match.
 */
package com.bradeza.android.dto.menu;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.Response;
import com.bradeza.android.dto.ResponseData;
import com.bradeza.android.util.AppConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MenuItemContainer extends ResponseData implements Response{
	private int id;
	private String name;
	private Date date;
	private Date revision;
	private Date lastReceivedDate;
	private Date serverTime;
	private List<MenuItem> menuItems;
	private List<MenuItem> sectionMenuItems;
	private List<MenuItem> staticPageMenuItems;
	
	public MenuItemContainer(){
		this.lastReceivedDate = new Date();	
	}

	public Date getLastRecievedDate() {
		return this.lastReceivedDate;
	}

	public void setLastRecievedDate(Date lastReceivedDate) {
		this.lastReceivedDate = lastReceivedDate;
	}

	/**
	 * The quoted Z is matched as a literal character, so no offset is read and the mapper's time
	 * zone applies, which is UTC unless configured; date and revision use the same pattern.
	 */
	@JsonFormat(pattern="yyyy-MM-dd'T'HH:mm:ss'Z'")
	public Date getServerTime() {
		return serverTime;
	}

	public void setServerTime(Date serverTime) {
		this.serverTime = serverTime;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@JsonFormat(pattern="yyyy-MM-dd'T'HH:mm:ss'Z'")
	public Date getDate() {
		return date;
	}
	public void setDate(Date creationDate) {
		this.date = creationDate;
	}
	
	@JsonFormat(pattern="yyyy-MM-dd'T'HH:mm:ss'Z'")
	public Date getRevision() {
		return revision;
	}
	public void setRevision(Date revision) {
		this.revision = revision;
	}
	public List<MenuItem> getMenuItems() {
		return menuItems;
	}
	public void setMenuItems(List<MenuItem> menuItems) {
		this.menuItems = menuItems;
	}
	
	/**
	 * Ignoring the getter makes Jackson skip this property on read as well; the list is created
	 * empty on first access, so this getter never returns null.
	 */
	@JsonIgnore
	public List<MenuItem> getSectionMenuItems() {
		if(this.sectionMenuItems==null){
			this.sectionMenuItems = new ArrayList<MenuItem>();
		}
		return sectionMenuItems;
	}
	public void setSectionMenuItems(List<MenuItem> sectionsMenuItems) {
		this.sectionMenuItems = sectionsMenuItems;
	}
	
	@JsonIgnore
	public List<MenuItem> getStaticPageMenuItems() {
		if(this.staticPageMenuItems==null){
			this.staticPageMenuItems = new ArrayList<MenuItem>();
		}
		return staticPageMenuItems;
	}
	public void setStaticPageMenuItems(List<MenuItem> staticPageMenuItems) {
		this.staticPageMenuItems = staticPageMenuItems;
	}
	
	@JsonIgnore
	public int size(){
		if(this.menuItems!=null){
			return this.menuItems.size();
		} else{
			return 0;
		}
	}
	
	@JsonIgnore
	public boolean isEmpty(){
		if(this.menuItems==null || this.menuItems.isEmpty()){
			return true;
		} else{
			return false;
		}
	}

	// Out-of-range indices fall back to the last item
	@JsonIgnore
	public MenuItem get(int index){
		// With three items, get(3) and get(-1) both return the item at index 2; a null or empty
		// list gives null.
		if(this.menuItems!=null && index<this.menuItems.size() && index>-1){
			return this.menuItems.get(index);
		} else if(this.menuItems!=null && !this.menuItems.isEmpty()){
			return this.menuItems.get(this.menuItems.size()-1);
		}
		return null;
	}
	
	@JsonIgnore
	public MenuItem getMenuItemByType(AppConstants.MenuItemType type){
		MenuItem item = null;
		// i stays below size(), so get never takes its fallback; each top-level item is asked in
		// order and the first non-null result wins, which requires every element to be non-null.
		for(int i=0; i<size(); i++){
			item = get(i).getMenuItemByType(type);
			if(item!=null){
				return item;
			}
		}
		return null;
	}
	
	@JsonIgnore
	public MenuItem getMenuItemByType(AppConstants.MenuItemType type, AppConstants.MenuItemContentType contentType){
		MenuItem item = null;
		for(int i=0; i<size(); i++){
			item = get(i).getMenuItemByType(type,contentType);
			if(item!=null){
				return item;
			}
		}
		return null;
	}
	
	@JsonIgnore
	public MenuItem getMenuItemByGroupType(AppConstants.MenuItemGroupType type){
		MenuItem item = null;
		for(int i=0; i<size(); i++){
			item = get(i);
			// Exact, case-sensitive match of the item's groupType string against the constant's
			// name(); items without a group type are skipped.
			if(item.getGroupType()!=null && item.getGroupType().equals(type.name())){
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns this container itself as the response data.
	 */
	@Override
	public ResponseData getResponsedData() {
		return this;
	}
	
	public boolean containsMenuItem(MenuItem menuItem){
		boolean result = false;
		// A null list or a null argument gives false.
		if(this.menuItems == null || menuItem == null){
			return result;
		}
		
		int size = this.menuItems.size();
		for(int i = 0; i < size; i ++){
			
			// Each non-null id is written to the Android error log under the tag "menuItem" before
			// it is compared. Ids match ignoring case, and an argument with a null id never
			// matches, because equalsIgnoreCase(null) is false.
			if(this.menuItems.get(i) != null && this.menuItems.get(i).getId() != null){
				Log.e("menuItem", "menu item : " + this.menuItems.get(i).getId());
			}
			if(this.menuItems.get(i) != null && this.menuItems.get(i).getId() != null && this.menuItems.get(i).getId().equalsIgnoreCase(menuItem.getId())){
				result = true;
				return result;
			}
		}
		
		return result;
	}

}
