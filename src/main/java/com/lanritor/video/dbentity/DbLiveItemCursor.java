/*
 * Stores DbLiveItem entities with ObjectBox. put needs four native calls: two batches of four
 * strings, a third call for note and the numeric fields, and a completing call for enable, which
 * returns the id. getId delegates to the key getter shared with DbLiveItemProperties, and the
 * factory binds one cursor to each transaction. Only the last call carries the completing flag and
 * the entity id, so the order of the four calls must not change.
 */
package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbLiveItem".
 */
public final class DbLiveItemCursor extends Cursor<DbLiveItem> {

	public static final DbLiveItemProperties.DbLiveItemIdGetter idGetter = DbLiveItemProperties.keyGetter;

	public static final int __ID_groupId = DbLiveItemProperties.groupId.id;
	public static final int __ID_subTvboxUrlName = DbLiveItemProperties.subTvboxUrlName.id;
	public static final int __ID_subTvboxUrl = DbLiveItemProperties.subTvboxUrl.id;
	public static final int __ID_subLiveUrlName = DbLiveItemProperties.subLiveUrlName.id;
	public static final int __ID_subLiveUrl = DbLiveItemProperties.subLiveUrl.id;
	public static final int __ID_name = DbLiveItemProperties.name.id;
	public static final int __ID_logo = DbLiveItemProperties.logo.id;
	public static final int __ID_epg = DbLiveItemProperties.epg.id;
	public static final int __ID_pwd = DbLiveItemProperties.pwd.id;
	public static final int __ID_hide = DbLiveItemProperties.hide.id;
	public static final int __ID_sort = DbLiveItemProperties.sort.id;
	public static final int __ID_isActive = DbLiveItemProperties.isActive.id;
	public static final int __ID_enable = DbLiveItemProperties.enable.id;
	public static final int __ID_note = DbLiveItemProperties.note.id;
	public static final int __ID_updateTime = DbLiveItemProperties.updateTime.id;
	public static final int __ID_createTime = DbLiveItemProperties.createTime.id;

	/** @internal */
	public static final class CursorFactory implements io.objectbox.internal.CursorFactory<DbLiveItem> {
		@Override
		public Cursor<DbLiveItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbLiveItemCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long getId(DbLiveItem entity) {
		return idGetter.getId(entity);
	}

	public DbLiveItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbLiveItemProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long put(DbLiveItem entity) {
		String subTvboxUrlName = entity.getSubTvboxUrlName();
		// If the value is null, property id 0 makes ObjectBox skip the slot. Every string field
		// here uses this check.
		int __id = subTvboxUrlName != null ? DbLiveItemCursor.__ID_subTvboxUrlName : 0;
		String subTvboxUrl = entity.getSubTvboxUrl();
		int __id2 = subTvboxUrl != null ? DbLiveItemCursor.__ID_subTvboxUrl : 0;
		String subLiveUrlName = entity.getSubLiveUrlName();
		int __id3 = subLiveUrlName != null ? DbLiveItemCursor.__ID_subLiveUrlName : 0;
		String subLiveUrl = entity.getSubLiveUrl();
		int __id4 = subLiveUrl != null ? DbLiveItemCursor.__ID_subLiveUrl : 0;
		// Flag 1 opens the put. The key stays 0 until the final call.
		collect400000(this.cursor, 0, 1, __id, subTvboxUrlName, __id2, subTvboxUrl, __id3, subLiveUrlName, __id4, subLiveUrl
		);

		String name = entity.getName();
		int __id5 = name != null ? DbLiveItemCursor.__ID_name : 0;
		String logo = entity.getLogo();
		int __id6 = logo != null ? DbLiveItemCursor.__ID_logo : 0;
		String epg = entity.getEpg();
		int __id7 = epg != null ? DbLiveItemCursor.__ID_epg : 0;
		String pwd = entity.getPwd();
		int __id8 = pwd != null ? DbLiveItemCursor.__ID_pwd : 0;
		// Flag 0 adds name, logo, epg and pwd to the same put.
		collect400000(this.cursor, 0, 0, __id5, name, __id6, logo, __id7, epg, __id8, pwd
		);

		String note = entity.getNote();
		int __id9 = note != null ? DbLiveItemCursor.__ID_note : 0;
		// isActive is boxed and may be null, so it is checked before being turned into 1 or 0.
		Boolean isActive = entity.isActive();
		// Flag 0 keeps the put open. groupId, updateTime and createTime fill the long slots, and
		// sort, hide and isActive fill all three int slots. That leaves no int slot for enable,
		// which is why enable moves to the next call.
		collect313311(this.cursor, 0, 0, __id9, note, 0, null, 0, null, 0, null, DbLiveItemCursor.__ID_groupId, entity.getGroupId(), DbLiveItemCursor.__ID_updateTime, entity.getUpdateTime(), DbLiveItemCursor.__ID_createTime, entity.getCreateTime(), DbLiveItemCursor.__ID_sort, entity.getSort(), DbLiveItemCursor.__ID_hide, entity.getHide() ? 1 : 0, isActive != null ? (DbLiveItemCursor.__ID_isActive) : 0, isActive != null && isActive ? 1 : 0, 0, 0, 0, 0);

		// enable may be null, in which case it is sent with property id 0.
		Boolean enable = entity.getEnable();
		// Flag 2 completes the put with entity.getId() as the key. enable uses one long slot, with
		// true giving 1, false giving 0, and null giving id 0, which leaves it unset.
		long id = collect004000(this.cursor, entity.getId(), 2,
				enable != null ? (DbLiveItemCursor.__ID_enable) : 0, enable != null && enable ? 1 : 0, 0, 0, 0, 0, 0, 0);
		// The returned id is written back so the entity matches its stored row.
		entity.setId(id);
		return id;
	}
}
