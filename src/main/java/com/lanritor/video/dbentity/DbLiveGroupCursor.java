/*
 * Stores DbLiveGroup entities with ObjectBox. put sends four strings in one batch, then a
 * completing call carrying note, the timestamps, sort, hide and the nullable enable flag, which
 * returns the row id. getId reads the key through the getter shared with DbLiveGroupProperties,
 * and the nested factory creates one cursor per transaction.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbLiveGroup".
 */
public final class DbLiveGroupCursor extends Cursor<DbLiveGroup> {

	public static final DbLiveGroupProperties.DbLiveGroupIdGetter idGetter = DbLiveGroupProperties.keyGetter;

	public static final int __ID_subUrlName = DbLiveGroupProperties.subUrlName.id;
	public static final int __ID_subUrl = DbLiveGroupProperties.subUrl.id;
	public static final int __ID_name = DbLiveGroupProperties.name.id;
	public static final int __ID_pwd = DbLiveGroupProperties.pwd.id;
	public static final int __ID_hide = DbLiveGroupProperties.hide.id;
	public static final int __ID_sort = DbLiveGroupProperties.sort.id;
	public static final int __ID_enable = DbLiveGroupProperties.enable.id;
	public static final int __ID_note = DbLiveGroupProperties.note.id;
	public static final int __ID_updateTime = DbLiveGroupProperties.updateTime.id;
	public static final int __ID_createTime = DbLiveGroupProperties.createTime.id;

	/** @internal */
	public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbLiveGroup> {
		@Override
		public Cursor<DbLiveGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbLiveGroupCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long getId(DbLiveGroup entity) {
		return idGetter.getId(entity);
	}

	public DbLiveGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbLiveGroupProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long put(DbLiveGroup entity) {
		String subUrlName = entity.getSubUrlName();
		// A property id of 0 means the string is absent, so null values are not stored.
		int __id = subUrlName != null ? DbLiveGroupCursor.__ID_subUrlName : 0;
		String subUrl = entity.getSubUrl();
		int __id2 = subUrl != null ? DbLiveGroupCursor.__ID_subUrl : 0;
		String name = entity.getName();
		int __id3 = name != null ? DbLiveGroupCursor.__ID_name : 0;
		String pwd = entity.getPwd();
		int __id4 = pwd != null ? DbLiveGroupCursor.__ID_pwd : 0;
		// Flag 1 opens the put with the four leading strings, and the key stays 0 until
		// completion.
		collect400000(this.cursor, 0, 1, __id, subUrlName, __id2, subUrl, __id3, name, __id4, pwd
		);

		String note = entity.getNote();
		int __id5 = note != null ? DbLiveGroupCursor.__ID_note : 0;
		// enable is boxed, so a null value must not be unboxed. The check below handles that case.
		Boolean enable = entity.getEnable();
		// Flag 2 completes the put. hide is always written as 1 or 0 because it has no null check.
		// enable is written only when it is non-null: true gives 1, false gives 0, and null gives
		// property id 0, which leaves it unset. sort and the two timestamps are always written.
		long id = collect313311(this.cursor, entity.getId(), 2, __id5, note, 0, null, 0, null, 0, null, DbLiveGroupCursor.__ID_updateTime, entity.getUpdateTime(), DbLiveGroupCursor.__ID_createTime, entity.getCreateTime(), DbLiveGroupCursor.__ID_sort, entity.getSort(), DbLiveGroupCursor.__ID_hide, entity.getHide() ? 1 : 0, enable != null ? (DbLiveGroupCursor.__ID_enable) : 0, enable != null && enable ? 1 : 0, 0, 0, 0, 0, 0, 0
		);
		// The entity takes the id returned by the store.
		entity.setId(id);
		return id;
	}

}
