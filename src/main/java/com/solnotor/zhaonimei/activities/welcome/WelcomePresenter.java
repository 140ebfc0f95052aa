/*
 * Imports the goods catalogue from a bundled spreadsheet into the local database once, then tells
 * the view that loading is done. loadGoodsData does the database and asset work inside a map on
 * the IO scheduler. After RxTransformers.applySchedulers it keeps only a true result and calls
 * onLoadFinished. attachView links the presenter to its view right after construction.
 */
package com.solnotor.zhaonimei.activities.welcome;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.chiyang.baselib.util.RxTransformers;
import com.solnotor.zhaonimei.AppComponent;
import com.solnotor.zhaonimei.api.ApiService;
import com.solnotor.zhaonimei.base.BasePresenter;
import com.solnotor.zhaonimei.dao.entity.ImageDb;
import com.solnotor.zhaonimei.dao.entity.OptionLevel;
import com.solnotor.zhaonimei.dao.gen.ImageDbDao;
import com.solnotor.zhaonimei.dao.gen.OptionLevelDao;
import com.solnotor.zhaonimei.db.AppHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import jxl.Sheet;
import jxl.Workbook;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View2, com.trello.rxlifecycle2.android.ActivityEvent> {

	WelcomePresenter(WelcomeContract.View2 view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
										 ApiService apiService, AppComponent appComponent) {
		super(view, lifecycleProvider, apiService, appComponent);
	}

	/**
	 * Called by WelcomePresenter_MembersInjector right after construction, so the view holds this
	 * presenter before any load starts.
	 */
	void attachView() {
		view.setPresenter(this);
	}

	public void loadGoodsData() {
		Observable.just("").subscribeOn(Schedulers.io())
			.map(new Function<String, Boolean>() {
				@Override
				public Boolean apply(String s) throws Exception {
					ImageDbDao imageDbDao = AppHolder.getInstance().getDaoSession().getImageDbDao();
					OptionLevelDao optionLevelDao = AppHolder.getInstance().getDaoSession().getOptionLevelDao();
					// An existing image row with id 1 is taken to mean the import already ran, so
					// later launches skip the spreadsheet and report success.
					if (!imageDbDao.queryBuilder().where(ImageDbDao.Properties.id.eq(1)).build().list().isEmpty()) {
						return true;
					}
					InputStream inputStream = view.getContext().getAssets().open("GoodsAttr.xls");
					if (inputStream != null) {
						Workbook book = Workbook.getWorkbook(inputStream);
						//加载物品属性表-1
						Sheet sheet = book.getSheet(1);
						// Maps each attribute name to its level so the goods sheet can look levels
						// up. It must be filled before sheet 0 is read.
						Map<String, Integer> nameLevelMap = new HashMap<>();
						int rows = sheet.getRows();
						// Row 0 is skipped, and reading stops at the first empty name, so rows
						// after a blank one are ignored.
						for (int i = 1; i < rows; i++) {
							String name = sheet.getCell(0, i).getContents();
							if (TextUtils.isEmpty(name)) {
								break;
							}
							int level = Integer.valueOf(sheet.getCell(1, i).getContents());
							optionLevelDao.insert(new OptionLevel(null, name, level));
							nameLevelMap.put(name, level);
						}
						//加载物品表-0
						sheet = book.getSheet(0);
						rows = sheet.getRows();
						InputStream imageInputStream = null;
						for (int i = 1; i < rows; i++) {
							String idS = sheet.getCell(0, i).getContents();
							if (TextUtils.isEmpty(idS))
								break;
							Long id = Long.valueOf(idS);
							byte optionLevel = 0;
							List<String> options = new ArrayList<>();
							// Reads up to nine options from columns 1 to 9; the first empty cell
							// ends the list.
							for (int j = 0; j < 9; j++) {
								String option = sheet.getCell(j + 1, i).getContents();
								if (TextUtils.isEmpty(option))
									break;
								options.add(option);
								// Level 3 sets bit 0x04 instead, so levels 1, 2 and 3 become bits
								// 0x01, 0x02 and 0x04 and are ORed together. For example, options
								// of levels 1 and 3 give 0x05.
								if ((nameLevelMap.get(option)) == 3) {
									optionLevel = (byte) (optionLevel | 0x04);
								} else {
									optionLevel = (byte) (optionLevel | nameLevelMap.get(option));
								}
							}
							// The image asset is named after the id; for example, id 7 opens
							// images/7.png.
							imageInputStream = view.getContext().getAssets().open("images/" + id + ".png");
							Bitmap bitmap = BitmapFactory.decodeStream(imageInputStream);
							imageInputStream.close();
							// Width and height are stored divided by 40 with integer division, so
							// a 130 by 80 pixel image gives 3 and 2. insertOrReplace keeps one row
							// per id.
							imageDbDao.insertOrReplace(new ImageDb(id, bitmap.getWidth() / 40, bitmap.getHeight() / 40, optionLevel, options));
							// Only the dimensions are kept, so the bitmap is released right away.
							bitmap.recycle();
						}
						book.close();
						inputStream.close();
						return true;
					}
					// A false result is dropped by the filter below, so the view is not notified.
					return false;
				}
			}).compose(RxTransformers.applySchedulers()).filter(new Predicate<Boolean>() {
				@Override
				public boolean test(Boolean b) throws Exception {
					return b;
				}
			}).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean aBoolean) throws Exception {
					view.onLoadFinished();
				}
			});
	}

}
