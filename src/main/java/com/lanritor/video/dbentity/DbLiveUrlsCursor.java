package com.lanritor.video.dbentity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor for entity "DbLiveUrls".
 */
public final class DbLiveUrlsCursor extends Cursor<DbLiveUrls> {

	public static final DbLiveUrlsProperties.DbLiveUrlsIdGetter idGetter = DbLiveUrlsProperties.keyGetter;

	public static final int __ID_urlId = DbLiveUrlsProperties.urlIdProperty.c;
	public static final int __ID_subTvboxUrlName = DbLiveUrlsProperties.subTvboxUrlNameProperty.c;
	public static final int __ID_subTvboxUrl = DbLiveUrlsProperties.subTvboxUrlProperty.c;
	public static final int __ID_subLiveUrlName = DbLiveUrlsProperties.subLiveUrlNameProperty.c;
	public static final int __ID_subLiveUrl = DbLiveUrlsProperties.subLiveUrlProperty.c;
	public static final int __ID_name = DbLiveUrlsProperties.nameProperty.c;
	public static final int __ID_url = DbLiveUrlsProperties.urlProperty.c;
	public static final int __ID_playerType = DbLiveUrlsProperties.playerTypeProperty.c;
	public static final int __ID_ua = DbLiveUrlsProperties.uaProperty.c;
	public static final int __ID_pwd = DbLiveUrlsProperties.pwdProperty.c;
	public static final int __ID_hide = DbLiveUrlsProperties.hideProperty.c;
	public static final int __ID_sort = DbLiveUrlsProperties.sortProperty.c;
	public static final int __ID_isActive = DbLiveUrlsProperties.isActiveProperty.c;
	public static final int __ID_enable = DbLiveUrlsProperties.enableProperty.c;
	public static final int __ID_note = DbLiveUrlsProperties.noteProperty.c;
	public static final int __ID_updateTime = DbLiveUrlsProperties.updateTimeProperty.c;
	public static final int __ID_createTime = DbLiveUrlsProperties.createTimeProperty.c;

	/** @internal */
	public static final class CursorFactory implements g9.b_2<DbLiveUrls> {
		@Override
		public Cursor<DbLiveUrls> a(Transaction tx, long cursor, BoxStore boxStore) {
			return new DbLiveUrlsCursor(tx, cursor, boxStore);
		}
	}

	/** Returns the entity's ID. */
	@Override
	public long d(DbLiveUrls entity) {
		return idGetter.a(entity);
	}

	public DbLiveUrlsCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, DbLiveUrlsProperties.instance, boxStore);

	}

	/**
	 * Writes the entity's properties and stores the resulting ID back on the entity.
	 */
	@Override
	@SuppressWarnings("UnusedReturnValue")
	public long l(DbLiveUrls entity) {
		String subTvboxUrlName = entity.getSubTvboxUrlName();
		int __id = subTvboxUrlName != null ? DbLiveUrlsCursor.__ID_subTvboxUrlName : 0;
		String subTvboxUrl = entity.getSubTvboxUrl();
		int __id2 = subTvboxUrl != null ? DbLiveUrlsCursor.__ID_subTvboxUrl : 0;
		String subLiveUrlName = entity.getSubLiveUrlName();
		int __id3 = subLiveUrlName != null ? DbLiveUrlsCursor.__ID_subLiveUrlName : 0;
		String subLiveUrl = entity.getSubLiveUrl();
		int __id4 = subLiveUrl != null ? DbLiveUrlsCursor.__ID_subLiveUrl : 0;
		collect400000(this.b, 0, 1, __id, subTvboxUrlName, __id2, subTvboxUrl, __id3, subLiveUrlName, __id4, subLiveUrl
		);

		String name = entity.getName();
		int __id5 = name != null ? DbLiveUrlsCursor.__ID_name : 0;
		String url = entity.getUrl();
		int __id6 = url != null ? DbLiveUrlsCursor.__ID_url : 0;
		String ua = entity.getUa();
		int __id7 = ua != null ? DbLiveUrlsCursor.__ID_ua : 0;
		String pwd = entity.getPwd();
		int __id8 = pwd != null ? DbLiveUrlsCursor.__ID_pwd : 0;
		collect400000(this.b, 0, 0, __id5, name, __id6, url, __id7, ua, __id8, pwd
		);

		String note = entity.getNote();
		int __id9 = note != null ? DbLiveUrlsCursor.__ID_note : 0;
		collect313311(this.b, 0, 0, __id9, note, 0, null, 0, null, 0, null, DbLiveUrlsCursor.__ID_urlId, entity.getUrlId(), DbLiveUrlsCursor.__ID_updateTime, entity.getUpdateTime(), DbLiveUrlsCursor.__ID_createTime, entity.getCreateTime(), DbLiveUrlsCursor.__ID_playerType, entity.getPlayerType(), DbLiveUrlsCursor.__ID_sort, entity.getSort(), DbLiveUrlsCursor.__ID_hide, entity.isHide() ? 1 : 0, 0, 0, 0, 0
		);
		Boolean isActive = entity.getIsActive();
		Boolean enable = entity.getEnable();
		long id = collect004000(this.b, entity.getId(), 2, isActive != null ? (DbLiveUrlsCursor.__ID_isActive) : 0, isActive != null && isActive ? 1 : 0, enable != null ? (DbLiveUrlsCursor.__ID_enable) : 0, enable != null && enable ? 1 : 0, 0, 0, 0, 0);
		entity.setId(id);
		return id;
	}

}
