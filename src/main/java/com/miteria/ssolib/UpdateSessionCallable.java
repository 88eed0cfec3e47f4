/*
 * Binds value, or SQL NULL when it is null, and the fixed id 1 to the statement from
 * SsoDao.getUpdateClienidStatement. It then executes that statement inside a transaction on
 * SsoDao.getDatabase.
 */
package com.miteria.ssolib;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSessionCallable implements Callable<Unit> {
	public final SsoDao dao;
  
  public final String value;

  public final int id;
  
  public UpdateSessionCallable(SsoDao dao, String value) {
	  this.dao = dao;
    this.value = value;
    this.id = 1;
  }
  
  @Override
  public final Unit call() {
	  SupportSQLiteStatement _stmt = SsoDao.getUpdateClienidStatement(dao).acquire();
	  String str = this.value;
	  if (str == null) {
		  _stmt.bindNull(1);
		} else {
		  _stmt.bindString(1, str);
		}
		  _stmt.bindLong(2, id);
		SsoDao.getDatabase(dao).beginTransaction();
		  try {
		  _stmt.executeUpdateDelete();
			  SsoDao.getDatabase(dao).setTransactionSuccessful();
		  return Unit.INSTANCE;
		} finally {
			  // Ends the transaction, which commits only if setTransactionSuccessful was reached,
			  // and releases the statement even when the update throws.
			  SsoDao.getDatabase(dao).endTransaction();
			  SsoDao.getUpdateClienidStatement(dao).release(_stmt);
		}
	}
}
