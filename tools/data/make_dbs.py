#!/usr/bin/env python3
"""Writes the data assets the app reads, from the small vehicle list below.

Rerun from the project root after changing the list (or a Room *_Impl schema):

    python3 tools/data/make_dbs.py

It (re)writes, under src/main/assets/:
  car.db   CarDatabase (TpmsModule: createFromAsset("car.db")): TPMS_MENU_ALL filled.
  tpms.db  MyDatabase (TpmsModule: createFromAsset("tpms.db")): the same TPMS_MENU_ALL rows (the
           statistics join reads this copy); TPMS_MENU_ALL_STATISTICS and OE_STATISTICS empty.
           Each schema is run from the CREATE statements of its *_Impl.java createAllTables, with
           its room_master_table row and PRAGMA user_version = the Impl's Delegate version, then
           checked against the Impl's onValidateSchema columns.
  ActiveConfig.txt          one line per firmware id: 32 bytes in hex, bytes separated by spaces;
                            with spaces removed, chars 6..9 = firmware id (hex), chars 58..59 =
                            sensor-ID prefix (TpmsUtil.getActivateMap, ProgrammeFragment*).
  BIN/NNN.bin, BIN_JINJIE/NNN.bin, BIN88/NNN.bin
                            sensor images per firmware id (NNN = "%03d" of the decimal id).
                            BIN88 images are 8,640 bytes; the 4 bytes at offset 8,624 (hex-string
                            offset 0x4360, which the 88 flow compares with the sensor's mode
                            reply) are 88 00 <id> 01.
  OE/TEXT1/MENU_OEM{US,EU,AU,CN,AR}.txt   per area: MFRSCODE, "01xx|OE/OE/..." (OEDataSource).
  OE/TEXT2/TEXT_MENU_<LANG>.txt           per language: 01,0xXX, "Maker name".
  OE/TEXT3/TPMS_<LANG>_Relearn.txt        per language: NN,0xNN, "step\\nstep";KEY.
                                          KEY = the Relearn Step column (ProgrammeViewModel).
All output is deterministic. SQL values go in as parameters.
"""
import hashlib
import os
import re
import sqlite3

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), "..", ".."))
ASSETS = os.path.join(ROOT, "src", "main", "assets")
DB_JAVA = os.path.join(ROOT, "src", "main", "java", "com", "zenmeno", "tpms", "db")

# Makes: English name, Chinese name, OE maker code (TEXT1) and its TEXT2 text id.
MAKES = {
    "Audi": ("奥迪", "AUDI", 0x01),
    "BMW": ("宝马", "BMW", 0x02),
    "Ford": ("福特", "FORD", 0x03),
    "Honda": ("本田", "HONDA", 0x04),
    "Toyota": ("丰田", "TOYOTA", 0x05),
    "Volkswagen": ("大众", "VW", 0x06),
    "BYD": ("比亚迪", "BYD", 0x07),
    "Geely": ("吉利", "GEELY", 0x08),
}

# Firmware id -> sensor maker, frequency byte (01 = 315 MHz, 02 = 433 MHz), ID prefix, valve.
FIRMWARE = {
    3: ("Schrader", 0x01, "3A", "Metal valve"),
    4: ("Schrader", 0x02, "3B", "Metal valve"),
    7: ("Continental", 0x02, "1C", "Metal valve"),
    8: ("Continental", 0x01, "1D", "Metal valve"),
    12: ("Huf", 0x02, "2E", "Rubber valve"),
    25: ("Pacific", 0x01, "4F", "Metal valve"),
    41: ("Baolong", 0x02, "5A", "Rubber valve"),
}

# Relearn Step key -> (Relearn, Relearn Type, English steps, Chinese steps, traditional Chinese).
RELEARN = {
    "RL01": ("Auto Relearn", "AUTO",
             ["Set all tyres to the pressure on the door placard.",
              "Drive the vehicle above 25 km/h (15 mph) for 10 to 20 minutes.",
              "The new sensor IDs are learned while driving and the TPMS lamp goes off."],
             ["将所有轮胎充气至车门标签规定的气压。",
              "以高于25 km/h的车速行驶10至20分钟。",
              "行驶中自动学习新的传感器ID，胎压警告灯熄灭。"],
             ["將所有輪胎充氣至車門標籤規定的氣壓。",
              "以高於25 km/h的車速行駛10至20分鐘。",
              "行駛中自動學習新的感測器ID，胎壓警告燈熄滅。"]),
    "RL02": ("OBD Relearn", "OBD",
             ["Read all sensor IDs with the tool, front left first.",
              "Turn the ignition on with the engine off.",
              "Connect the OBD module to the diagnostic port and write the IDs to the TPMS unit.",
              "Clear the TPMS fault codes and check that the TPMS lamp goes off."],
             ["用工具依次读取所有传感器ID，从左前轮开始。",
              "打开点火开关，不启动发动机。",
              "将OBD模块接入诊断座，把ID写入胎压控制单元。",
              "清除胎压故障码，确认胎压警告灯熄灭。"],
             ["用工具依次讀取所有感測器ID，從左前輪開始。",
              "打開點火開關，不啟動引擎。",
              "將OBD模組接入診斷座，把ID寫入胎壓控制單元。",
              "清除胎壓故障碼，確認胎壓警告燈熄滅。"]),
    "RL03": ("Stationary Relearn", "STATIONARY",
             ["Turn the ignition off, then on (engine off).",
              "Press and release the brake pedal, then turn the ignition off and on three times.",
              "The horn sounds once: the learn mode is on.",
              "Activate the sensors with the tool in the order LF, RF, RR, LR; the horn sounds after each.",
              "After the LR sensor the horn sounds twice and the learn mode ends."],
             ["关闭点火开关后再打开（不启动发动机）。",
              "踩下并松开制动踏板，然后开关点火开关三次。",
              "喇叭鸣响一次，进入学习模式。",
              "按左前、右前、右后、左后的顺序用工具激活传感器，每个传感器学习后喇叭鸣响一次。",
              "左后传感器学习后喇叭鸣响两次，学习结束。"],
             ["關閉點火開關後再打開（不啟動引擎）。",
              "踩下並鬆開煞車踏板，然後開關點火開關三次。",
              "喇叭鳴響一次，進入學習模式。",
              "按左前、右前、右後、左後的順序用工具啟動感測器，每個感測器學習後喇叭鳴響一次。",
              "左後感測器學習後喇叭鳴響兩次，學習結束。"]),
    "RL04": ("Reset Relearn", "RESET",
             ["Set all tyres, the spare included, to the placard pressure.",
              "Turn the ignition on.",
              "Hold the TPMS reset switch until the TPMS lamp blinks three times.",
              "Wait 20 minutes with the ignition on, or drive above 40 km/h, until the lamp goes off."],
             ["将所有轮胎（包括备胎）充气至标签规定的气压。",
              "打开点火开关。",
              "按住胎压复位开关，直到胎压警告灯闪烁三次。",
              "保持点火开关打开20分钟，或以高于40 km/h的车速行驶，直到警告灯熄灭。"],
             ["將所有輪胎（包括備胎）充氣至標籤規定的氣壓。",
              "打開點火開關。",
              "按住胎壓重設開關，直到胎壓警告燈閃爍三次。",
              "保持點火開關打開20分鐘，或以高於40 km/h的車速行駛，直到警告燈熄滅。"]),
    "RL05": ("Menu Relearn", "MENU",
             ["Set all tyres to the placard pressure.",
              "Start the engine and open Vehicle settings > Tyre pressure in the central display.",
              "Choose Reset and confirm.",
              "Drive for at least 10 minutes; the display shows the new pressures when the learn is done."],
             ["将所有轮胎充气至标签规定的气压。",
              "启动发动机，在中控屏进入 车辆设置 > 胎压。",
              "选择 复位 并确认。",
              "行驶至少10分钟，学习完成后屏幕显示新的胎压。"],
             ["將所有輪胎充氣至標籤規定的氣壓。",
              "啟動引擎，在中控螢幕進入 車輛設定 > 胎壓。",
              "選擇 重設 並確認。",
              "行駛至少10分鐘，學習完成後螢幕顯示新的胎壓。"]),
    "RL06": ("Indirect Calibration", "INDIRECT",
             ["This vehicle has indirect TPMS: there are no sensors to programme.",
              "Set all tyres to the placard pressure.",
              "With the vehicle stopped, open Settings > TPMS Calibration on the dashboard and choose Calibrate.",
              "Drive for about 30 minutes to finish the calibration."],
             ["本车为间接式胎压监测，无需编程传感器。",
              "将所有轮胎充气至标签规定的气压。",
              "停车状态下在仪表菜单进入 设置 > 胎压校准，选择 校准。",
              "行驶约30分钟完成校准。"],
             ["本車為間接式胎壓監測，無需編程感測器。",
              "將所有輪胎充氣至標籤規定的氣壓。",
              "停車狀態下在儀表選單進入 設定 > 胎壓校準，選擇 校準。",
              "行駛約30分鐘完成校準。"]),
}

# Area, make, model, model (CN), year, frequency, type, firmware id, OE part number,
# number on sensor, wheel, relearn step. An empty firmware id marks an indirect system.
VEHICLES = [
    ("US", "Audi", "A4", "A4", "2017-2020", "315MHz", "", 8, "8W0907275", "A2C1446770", 4, "RL01"),
    ("US", "Audi", "Q5", "Q5", "2013-2017", "315MHz", "", 8, "8R0907275E", "A2C1446771", 4, "RL01"),
    ("US", "BMW", "3 Series", "3系", "2012-2018", "315MHz", "", 3, "36106798872", "S180084730", 4, "RL05"),
    ("US", "BMW", "X5", "X5", "2014-2018", "315MHz", "", 3, "36106798873", "S180084731", 4, "RL05"),
    ("US", "Ford", "F-150", "F-150", "2015-2019", "315MHz", "", 3, "FL3Z-1A189-A", "FL3T-1A180-AB", 4, "RL03"),
    ("US", "Ford", "Explorer", "探险者", "2011-2015", "315MHz", "", 3, "BB5Z-1A189-A / 9L3Z-1A189-A", "BB5T-1A180-AA", 4, "RL03"),
    ("US", "Ford", "Mustang", "野马", "2015-2019", "315MHz", "", 3, "F2GZ-1A189-A", "F2GT-1A180-AB", 4, "RL03"),
    ("US", "Honda", "Accord", "雅阁", "2013-2017", "Indirect", "", None, "", "", 4, "RL06"),
    ("US", "Honda", "Civic", "思域", "2006-2011", "315MHz", "", 25, "42753-SNA-A83", "PMV-107H", 4, "RL01"),
    ("US", "Honda", "CR-V", "CR-V", "2007-2014", "315MHz", "", 25, "42753-SWA-A53", "PMV-107J", 4, "RL01"),
    ("US", "Toyota", "Camry", "凯美瑞", "2018-2021", "315MHz", "", 25, "42607-06030", "PMV-C010", 4, "RL02"),
    ("US", "Toyota", "RAV4", "RAV4荣放", "2019-2022", "315MHz", "", 25, "42607-0R050", "PMV-C015", 4, "RL02"),
    ("US", "Toyota", "Land Cruiser", "兰德酷路泽", "2016-2020", "315MHz", "", 25, "42607-60010", "PMV-C210", 5, "RL04"),
    ("US", "Volkswagen", "Jetta", "速腾", "2011-2018", "315MHz", "", 8, "5Q0907275", "A2C1446772", 4, "RL01"),
    ("US", "Volkswagen", "Atlas", "Atlas", "2018-2021", "315MHz", "", 8, "5Q0907275F", "A2C1446773", 4, "RL01"),
    ("EU", "Audi", "A4", "A4", "2016-2020", "433MHz", "", 7, "4M0907275", "A2C1446780", 4, "RL01"),
    ("EU", "Audi", "A6", "A6", "2011-2018", "433MHz", "", 7, "4H0907275D", "A2C1446781", 4, "RL01"),
    ("EU", "BMW", "3 Series", "3系", "2012-2018", "433MHz", "", 12, "36106856209", "RDE048", 4, "RL05"),
    ("EU", "BMW", "X5", "X5", "2014-2018", "433MHz", "", 12, "36106856227", "RDE049", 4, "RL05"),
    ("EU", "Ford", "Focus", "福克斯", "2012-2018", "433MHz", "", 4, "1862980", "EV6T-1A180-CB", 4, "RL03"),
    ("EU", "Ford", "Kuga", "翼虎", "2013-2019", "433MHz", "", 4, "2030997", "DE8T-1A180-AA", 4, "RL03"),
    ("EU", "Honda", "CR-V", "CR-V", "2012-2018", "433MHz", "", 7, "42753-T1G-E82", "A2C1446782", 4, "RL01"),
    ("EU", "Toyota", "Corolla", "卡罗拉", "2013-2018", "433MHz", "", 7, "42607-02030", "A2C1446783", 4, "RL01"),
    ("EU", "Volkswagen", "Golf", "高尔夫", "2013-2020", "433MHz", "", 7, "5Q0907275B", "A2C1446784", 4, "RL01"),
    ("EU", "Volkswagen", "Passat", "帕萨特", "2015-2019", "433MHz", "", 7, "5Q0907275C", "A2C1446785", 4, "RL01"),
    ("EU", "Volkswagen", "Tiguan", "途观", "2016-2020", "433MHz", "", 7, "5Q0907275D", "A2C1446786", 4, "RL01"),
    ("AP", "Audi", "Q7", "Q7", "2016-2021", "433MHz", "", 7, "4M0907275B", "A2C1446790", 4, "RL01"),
    ("AP", "BMW", "X3", "X3", "2018-2022", "433MHz", "", 12, "36106887140", "RDE051", 4, "RL05"),
    ("AP", "Ford", "Ranger", "游骑侠", "2015-2021", "433MHz", "", 4, "EB3Z-1A189-A", "EB3T-1A180-AB", 5, "RL03"),
    ("AP", "Honda", "CR-V", "CR-V", "2017-2021", "433MHz", "", 7, "42753-TLA-A51", "A2C1446791", 4, "RL01"),
    ("AP", "Toyota", "Hilux", "海拉克斯", "2016-2020", "433MHz", "", 4, "42607-0K020", "PMV-C810", 5, "RL04"),
    ("AP", "Volkswagen", "Amarok", "Amarok", "2017-2021", "433MHz", "", 7, "5Q0907275E", "A2C1446792", 5, "RL01"),
    ("CN", "Audi", "A6L", "A6L", "2019-2022", "433MHz", "", 7, "4M0907275C", "A2C1446795", 4, "RL01"),
    ("CN", "BMW", "5 Series", "5系", "2018-2022", "433MHz", "", 12, "36106887147", "RDE052", 4, "RL05"),
    ("CN", "Ford", "Mondeo", "蒙迪欧", "2013-2019", "433MHz", "", 4, "DG9Z-1A189-A", "DG9T-1A180-AB", 4, "RL03"),
    ("CN", "Honda", "Accord", "雅阁", "2018-2022", "433MHz", "", 7, "42753-TVA-A01", "A2C1446796", 4, "RL01"),
    ("CN", "Toyota", "Camry", "凯美瑞", "2018-2022", "433MHz", "", 7, "42607-06070", "A2C1446797", 4, "RL02"),
    ("CN", "Volkswagen", "Magotan", "迈腾", "2017-2021", "433MHz", "", 7, "3G0907275A", "A2C1446798", 4, "RL01"),
    ("CN", "BYD", "Han", "汉", "2020-2023", "433MHz", "EV", 41, "3641100-HA01", "BL-TP3021", 4, "RL01"),
    ("CN", "BYD", "Tang", "唐", "2018-2022", "433MHz", "DM", 41, "3641100-TA01", "BL-TP3022", 4, "RL01"),
    ("CN", "BYD", "Qin", "秦", "2019-2022", "433MHz", "", 41, "3641100-QN01", "BL-TP3023", 4, "RL01"),
    ("CN", "Geely", "Boyue", "博越", "2018-2022", "433MHz", "", 41, "7031006700", "BL-TP3101", 4, "RL01"),
    ("CN", "Geely", "Emgrand", "帝豪", "2018-2022", "433MHz", "", 41, "7031006800", "BL-TP3102", 4, "RL01"),
]

# OE/TEXT1 file per area; AR (not an EnumArea value) gets the US list.
OE_AREA_FILES = {"US": "MENU_OEMUS.txt", "EU": "MENU_OEMEU.txt", "AP": "MENU_OEMAU.txt",
                 "CN": "MENU_OEMCN.txt", "AR": "MENU_OEMAR.txt"}
TEXT2_LANGS = ["AR", "DE", "ES", "FR", "IT", "JP", "KO", "PT", "RU", "CN", "EN"]
TEXT3_LANGS = ["CN", "EN", "HK", "AR", "DE", "ES", "FR", "IT", "KO", "NL", "PL", "PT", "RU", "TR"]


def write(rel, data):
    path = os.path.join(ASSETS, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data if isinstance(data, bytes) else data.encode("utf-8"))


def stream(seed, size):
    """Deterministic bytes: SHA-256 of seed and a counter."""
    out = bytearray()
    n = 0
    while len(out) < size:
        out += hashlib.sha256(f"{seed}:{n}".encode()).digest()
        n += 1
    return bytes(out[:size])


def read_impl(name):
    """CREATE statements, master-row INSERT, version, hash and validated columns of a Room Impl."""
    src = open(os.path.join(DB_JAVA, name), encoding="utf-8").read()
    creates = re.findall(r'execSQL\("(CREATE TABLE IF NOT EXISTS [^"]*)"\)', src)
    insert = re.search(r'execSQL\("(INSERT OR REPLACE INTO room_master_table[^"]*)"\)', src).group(1)
    version = int(re.search(r"RoomOpenHelper\.Delegate\((\d+)\)", src).group(1))
    identity = re.search(r'\}, "([0-9a-f]{32})", "[0-9a-f]{32}"\)', src).group(1)
    columns = {}
    for var, col, typ, notnull, pk in re.findall(
            r'_columns(\w+)\.put\("[^"]*", new TableInfo\.Column\("([^"]*)", "(\w+)", (true|false), (\d+),', src):
        columns.setdefault(var, {})[col] = (typ, notnull == "true", int(pk))
    tables = dict(re.findall(r'new TableInfo\("(\w+)", _columns(\w+),', src))
    return creates, insert, version, identity, {t: columns[v] for t, v in tables.items()}


def menu_rows():
    rows = []
    for (area, make, model, model_cn, year, freq, typ, fw, oe, on_sensor, wheel, step) in VEHICLES:
        make_cn = MAKES[make][0]
        relearn, relearn_type = RELEARN[step][0], RELEARN[step][1]
        direct = fw is not None
        maker, _, _, valve = FIRMWARE[fw] if direct else ("", 0, "", None)
        obd = relearn_type == "OBD"
        rows.append((
            area, make, make_cn, model, model_cn, year, freq, typ,
            fw, "LF125" if direct else None, valve, 32 if direct else None, maker, oe, on_sensor, wheel,
            "Y" if direct else "N", "Y" if obd else "N", "Y" if obd else "N",
            relearn, None, None, step, relearn_type, None, None,
            "1", "1" if typ in ("EV", "DM") else "0", "0", None, None, None, None, None, None,
        ))
    return rows


def make_db(file_name, impl_name):
    creates, insert, version, identity, expected = read_impl(impl_name)
    path = os.path.join(ASSETS, file_name)
    for suffix in ("", "-journal", "-wal", "-shm"):
        if os.path.exists(path + suffix):
            os.remove(path + suffix)
    db = sqlite3.connect(path)
    for sql in creates:
        db.execute(sql)
    db.execute(insert)
    rows = menu_rows()
    db.executemany("INSERT INTO `TPMS_MENU_ALL` VALUES (" + ",".join("?" * len(rows[0])) + ")", rows)
    db.execute(f"PRAGMA user_version = {version}")
    db.commit()
    db.execute("VACUUM")
    db.close()
    check_db(path, creates, version, identity, expected)


def check_db(path, creates, version, identity, expected):
    """The file must hold what the Impl creates and what its onValidateSchema accepts."""
    db = sqlite3.connect(path)
    stored = {n: s for n, s in db.execute("SELECT name, sql FROM sqlite_master WHERE type = 'table'")}
    for sql in creates:
        name = re.match(r"CREATE TABLE IF NOT EXISTS `?(\w+)", sql).group(1)
        if name == "room_master_table":
            continue
        assert stored[name] == sql.replace("IF NOT EXISTS ", ""), name
        info = {r[1]: (r[2], bool(r[3]), r[5]) for r in db.execute(f"PRAGMA table_info(`{name}`)")}
        assert info == expected[name], name
        assert not [r for r in db.execute(f"PRAGMA index_list(`{name}`)") if r[3] == "c"], name
        assert not list(db.execute(f"PRAGMA foreign_key_list(`{name}`)")), name
    assert set(stored) == set(expected) | {"room_master_table"}, stored.keys()
    assert db.execute("SELECT identity_hash FROM room_master_table WHERE id = 42").fetchone() == (identity,)
    assert db.execute("PRAGMA user_version").fetchone() == (version,)
    db.close()


def active_config_line(fw):
    _, freq, prefix, _ = FIRMWARE[fw]
    body = bytes([0x01, 0x00, 0x20, fw >> 8, fw & 0xFF, freq, 0x01, 0x25, 0x80, 0x7D]) + stream(f"cfg{fw}", 19)
    body += bytes([int(prefix, 16)])
    crc = sum(body) & 0xFFFF
    body += bytes([crc >> 8, crc & 0xFF])
    assert len(body) == 32
    return " ".join(f"{b:02X}" for b in body)


def make_sensor_files():
    lines = []
    for fw in sorted(FIRMWARE):
        line = active_config_line(fw)
        compact = line.replace(" ", "")
        assert int(compact[6:10], 16) == fw and compact[58:60] == FIRMWARE[fw][2]
        lines.append(line)
        name = f"{fw:03d}.bin"
        write(f"BIN/{name}", stream(f"BIN/{name}", 2304))
        write(f"BIN_JINJIE/{name}", stream(f"BIN_JINJIE/{name}", 1536))
        image88 = bytearray(stream(f"BIN88/{name}", 8640))
        image88[8624:8628] = bytes([0x88, 0x00, fw & 0xFF, 0x01])
        write(f"BIN88/{name}", bytes(image88))
    write("ActiveConfig.txt", "\n".join(lines) + "\n")


def make_oe_texts():
    for area, file_name in OE_AREA_FILES.items():
        source = "US" if area == "AR" else area
        codes = {}
        for v in VEHICLES:
            if v[0] == source and v[8]:
                for code in v[8].replace(" ", "").split("/"):
                    codes.setdefault(v[1], []).append(code)
        lines = [f'{MAKES[m][1]}, "01{MAKES[m][2]:02X}|{"/".join(dict.fromkeys(c))}"' for m, c in codes.items()]
        write(f"OE/TEXT1/{file_name}", "\n".join(lines) + "\n")
    for lang in TEXT2_LANGS:
        lines = [f'01,0x{n:02X}, "{cn if lang == "CN" else make}"' for make, (cn, _, n) in MAKES.items()]
        write(f"OE/TEXT2/TEXT_MENU_{lang}.txt", "\n".join(lines) + "\n")


def make_relearn_texts():
    for lang in TEXT3_LANGS:
        column = 3 if lang == "CN" else 4 if lang == "HK" else 2
        lines = []
        for n, (key, entry) in enumerate(sorted(RELEARN.items()), 1):
            steps = entry[column]
            text = "\\n".join(f"{i}. {s}" for i, s in enumerate(steps, 1))
            lines.append(f'{n:02d},0x{n:02X}, "{text}";{key}.')
        write(f"OE/TEXT3/TPMS_{lang}_Relearn.txt", "\n".join(lines) + "\n")


if __name__ == "__main__":
    make_db("car.db", "CarDatabase_Impl.java")
    make_db("tpms.db", "MyDatabase_Impl.java")
    make_sensor_files()
    make_oe_texts()
    make_relearn_texts()
    print("assets written to", ASSETS)
