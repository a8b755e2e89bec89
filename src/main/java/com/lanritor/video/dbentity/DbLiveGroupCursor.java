package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbLiveGroup".
 */
public final class DbLiveGroupCursor extends Cursor<DbLiveGroup> {

	public static final DbLiveGroupProperties.DbLiveGroupIdGetter idGetter = DbLiveGroupProperties.keyGetter;

	public static final int __ID_subUrlName = DbLiveGroupProperties.subUrlNameProperty.c;
	public static final int __ID_subUrl = DbLiveGroupProperties.subUrlProperty.c;
	public static final int __ID_name = DbLiveGroupProperties.nameProperty.c;
	public static final int __ID_pwd = DbLiveGroupProperties.pwdProperty.c;
	public static final int __ID_hide = DbLiveGroupProperties.hideProperty.c;
	public static final int __ID_sort = DbLiveGroupProperties.sortProperty.c;
	public static final int __ID_enable = DbLiveGroupProperties.enableProperty.c;
	public static final int __ID_note = DbLiveGroupProperties.noteProperty.c;
	public static final int __ID_updateTime = DbLiveGroupProperties.updateTimeProperty.c;
	public static final int __ID_createTime = DbLiveGroupProperties.createTimeProperty.c;

	/** @internal */
	public static final class CursorFactory implements g9.b_2<DbLiveGroup> {
		@Override
		public Cursor<DbLiveGroup> a(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbLiveGroupCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long d(DbLiveGroup entity) {
		return idGetter.a(entity);
	}

	public DbLiveGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbLiveGroupProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long l(DbLiveGroup entity) {
		String subUrlName = entity.getSubUrlName();
		int __id = subUrlName != null ? DbLiveGroupCursor.__ID_subUrlName : 0;
		String subUrl = entity.getSubUrl();
		int __id2 = subUrl != null ? DbLiveGroupCursor.__ID_subUrl : 0;
		String name = entity.getName();
		int __id3 = name != null ? DbLiveGroupCursor.__ID_name : 0;
		String pwd = entity.getPwd();
		int __id4 = pwd != null ? DbLiveGroupCursor.__ID_pwd : 0;
		collect400000(this.b, 0, 1, __id, subUrlName, __id2, subUrl, __id3, name, __id4, pwd
		);

		String note = entity.getNote();
		int __id5 = note != null ? DbLiveGroupCursor.__ID_note : 0;
		Boolean enable = entity.getEnable();
		long id = collect313311(this.b, entity.getId(), 2, __id5, note, 0, null, 0, null, 0, null, DbLiveGroupCursor.__ID_updateTime, entity.getUpdateTime(), DbLiveGroupCursor.__ID_createTime, entity.getCreateTime(), DbLiveGroupCursor.__ID_sort, entity.getSort(), DbLiveGroupCursor.__ID_hide, entity.isHide() ? 1 : 0, enable != null ? (DbLiveGroupCursor.__ID_enable) : 0, enable != null && enable ? 1 : 0, 0, 0, 0, 0, 0, 0
		);
		entity.setId(id);
		return id;
	}

}
