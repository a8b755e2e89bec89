/*
 * Stores DbLiveUrls entities with ObjectBox. put sends eight strings in two batches of four, then
 * a third call for note, itemId, the timestamps, videoType, sort and hide, then a completing call
 * for the nullable isActive and enable flags, which returns the id. getId reads the key through
 * the getter shared with DbLiveUrlsProperties, and the nested factory creates a cursor per
 * transaction. Only the final call passes the entity id and the completing flag.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbLiveUrls".
 */
public final class DbLiveUrlsCursor extends Cursor<DbLiveUrls> {

	public static final DbLiveUrlsProperties.DbLiveUrlsIdGetter idGetter = DbLiveUrlsProperties.keyGetter;

	/**
	 * This constant takes its id from the itemId property, and put writes entity.getItemId() under
	 * it.
	 */
	public static final int __ID_urlId = DbLiveUrlsProperties.itemId.id;
	public static final int __ID_subTvboxUrlName = DbLiveUrlsProperties.subTvboxUrlName.id;
	public static final int __ID_subTvboxUrl = DbLiveUrlsProperties.subTvboxUrl.id;
	public static final int __ID_subLiveUrlName = DbLiveUrlsProperties.subLiveUrlName.id;
	public static final int __ID_subLiveUrl = DbLiveUrlsProperties.subLiveUrl.id;
	public static final int __ID_name = DbLiveUrlsProperties.name.id;
	public static final int __ID_url = DbLiveUrlsProperties.url.id;
	/**
	 * This constant holds the id of the videoType property, and put writes entity.getVideoType()
	 * under it.
	 */
	public static final int __ID_playerType = DbLiveUrlsProperties.videoType.id;
	public static final int __ID_ua = DbLiveUrlsProperties.ua.id;
	public static final int __ID_pwd = DbLiveUrlsProperties.pwd.id;
	public static final int __ID_hide = DbLiveUrlsProperties.hide.id;
	public static final int __ID_sort = DbLiveUrlsProperties.sort.id;
	public static final int __ID_isActive = DbLiveUrlsProperties.isActive.id;
	public static final int __ID_enable = DbLiveUrlsProperties.enable.id;
	public static final int __ID_note = DbLiveUrlsProperties.note.id;
	public static final int __ID_updateTime = DbLiveUrlsProperties.updateTime.id;
	public static final int __ID_createTime = DbLiveUrlsProperties.createTime.id;

	/** @internal */
	public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbLiveUrls> {
		@Override
		public Cursor<DbLiveUrls> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbLiveUrlsCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long getId(DbLiveUrls entity) {
		return idGetter.getId(entity);
	}

	public DbLiveUrlsCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbLiveUrlsProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long put(DbLiveUrls entity) {
		String subTvboxUrlName = entity.getSubTvboxUrlName();
		// A null string gets property id 0, so ObjectBox leaves it unset. The same rule covers
		// every string below.
		int __id = subTvboxUrlName != null ? DbLiveUrlsCursor.__ID_subTvboxUrlName : 0;
		String subTvboxUrl = entity.getSubTvboxUrl();
		int __id2 = subTvboxUrl != null ? DbLiveUrlsCursor.__ID_subTvboxUrl : 0;
		String subLiveUrlName = entity.getSubLiveUrlName();
		int __id3 = subLiveUrlName != null ? DbLiveUrlsCursor.__ID_subLiveUrlName : 0;
		String subLiveUrl = entity.getSubLiveUrl();
		int __id4 = subLiveUrl != null ? DbLiveUrlsCursor.__ID_subLiveUrl : 0;
		// Flag 1 opens the put, and the key stays 0 until the completing call.
		collect400000(this.cursor, 0, 1, __id, subTvboxUrlName, __id2, subTvboxUrl, __id3, subLiveUrlName, __id4, subLiveUrl
		);

		String name = entity.getName();
		int __id5 = name != null ? DbLiveUrlsCursor.__ID_name : 0;
		String url = entity.getUrl();
		int __id6 = url != null ? DbLiveUrlsCursor.__ID_url : 0;
		String ua = entity.getUa();
		int __id7 = ua != null ? DbLiveUrlsCursor.__ID_ua : 0;
		String pwd = entity.getPwd();
		int __id8 = pwd != null ? DbLiveUrlsCursor.__ID_pwd : 0;
		// Flag 0 continues the put with name, url, ua and pwd.
		collect400000(this.cursor, 0, 0, __id5, name, __id6, url, __id7, ua, __id8, pwd
		);

		String note = entity.getNote();
		int __id9 = note != null ? DbLiveUrlsCursor.__ID_note : 0;
		// Flag 0 keeps the put open. itemId, updateTime and createTime fill the long slots, and
		// videoType, sort and hide fill the int slots. hide has no null check and is always
		// written as 1 or 0.
		collect313311(this.cursor, 0, 0, __id9, note, 0, null, 0, null, 0, null, DbLiveUrlsCursor.__ID_urlId, entity.getItemId(), DbLiveUrlsCursor.__ID_updateTime, entity.getUpdateTime(), DbLiveUrlsCursor.__ID_createTime, entity.getCreateTime(), DbLiveUrlsCursor.__ID_playerType, entity.getVideoType(), DbLiveUrlsCursor.__ID_sort, entity.getSort(), DbLiveUrlsCursor.__ID_hide, entity.getHide() ? 1 : 0, 0, 0, 0, 0
		);
		// Both flags are boxed. Each one is written only when it is non-null, so a null value
		// sends id 0 and no value is stored.
		Boolean isActive = entity.isActive();
		Boolean enable = entity.getEnable();
		// Flag 2 completes the put with entity.getId() as the key. For example, isActive = true
		// and enable = null gives (__ID_isActive, 1) and (0, 0).
		long id = collect004000(this.cursor, entity.getId(), 2, isActive != null ? (DbLiveUrlsCursor.__ID_isActive) : 0, isActive != null && isActive ? 1 : 0, enable != null ? (DbLiveUrlsCursor.__ID_enable) : 0, enable != null && enable ? 1 : 0, 0, 0, 0, 0);
		// Storing the returned id means a later put of the same object updates the row instead of
		// inserting a new one.
		entity.setId(id);
		return id;
	}

}
